// Stands for Firebase's @Background executor qualifier (R8-minified name y7.a_2).
package y7

typealias a_2 = com.google.firebase.annotations.concurrent.Background
