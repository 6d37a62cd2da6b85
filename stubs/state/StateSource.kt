// Stands for the block whose state reads a Compose snapshot observer records.
package state

interface StateSource
