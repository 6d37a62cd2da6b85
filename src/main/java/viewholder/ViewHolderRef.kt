package viewholder

/** What ModuleLambdas(25) casts to; nothing else names it. */
class ViewHolderRef
