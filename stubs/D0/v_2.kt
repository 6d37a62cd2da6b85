// Stands for Compose's SemanticsPropertyReceiver (R8 name D0.v_2).
package D0

typealias v_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
