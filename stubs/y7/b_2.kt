// Stands for Firebase's @Blocking executor qualifier (R8-minified name y7.b_2).
package y7

typealias b_2 = com.google.firebase.annotations.concurrent.Blocking
