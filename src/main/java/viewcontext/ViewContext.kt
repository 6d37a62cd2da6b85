package viewcontext

/** What ModuleLambdas(24) accepts; nothing else names it. */
class ViewContext
