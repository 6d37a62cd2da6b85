// Stands for the scope a Compose snapshot observer records reads for.
package observers

interface ObserverOwner
