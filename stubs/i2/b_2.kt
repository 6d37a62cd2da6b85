// Stands for Health Connect's Metadata (R8-minified name i2.b_2); b_2(clientRecordId, mask) is its
// old constructor with every other argument defaulted (recording method unknown).
package i2

import androidx.health.connect.client.records.metadata.Metadata

typealias b_2 = Metadata

@Suppress("UNUSED_PARAMETER")
fun b_2(clientRecordId: String, mask: Int): Metadata = Metadata.unknownRecordingMethod(clientRecordId)
