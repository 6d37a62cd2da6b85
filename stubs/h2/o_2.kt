// Stands for Health Connect's ExerciseSessionRecord (R8-minified name h2.o_2): the record its caller
// builds from a workout's span with a title string (StepsRecord is h2.M_2, which takes no string).
package h2

typealias o_2 = androidx.health.connect.client.records.ExerciseSessionRecord
