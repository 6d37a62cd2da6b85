// Stands for Firebase's @Lightweight executor qualifier (R8-minified name y7.c_2).
package y7

typealias c_2 = com.google.firebase.annotations.concurrent.Lightweight
