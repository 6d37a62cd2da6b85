// Stands for Koin's Module under the name the reconstruction gave it (modules.AttributeMap); the
// adapter is attributes.AttributeMap, a class so that Java code can build it too.
package modules

typealias AttributeMap = attributes.AttributeMap
