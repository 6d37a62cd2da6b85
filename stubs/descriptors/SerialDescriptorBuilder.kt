// Stands for kotlinx.serialization's ClassSerialDescriptorBuilder (buildClassSerialDescriptor { … }).
package descriptors

typealias SerialDescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
