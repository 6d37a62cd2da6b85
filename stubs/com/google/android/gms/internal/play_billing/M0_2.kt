// Stands for Play Billing's internal log-event message (R8 name M0_2).
package com.google.android.gms.internal.play_billing

interface M0_2
