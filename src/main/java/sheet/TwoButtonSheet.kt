package sheet

/** Registered by ModuleDefinitions(26), whose definition only fails; nothing else reads it. */
class TwoButtonSheet
