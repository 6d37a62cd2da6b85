// Stands for Firebase's @UiThread executor qualifier (R8-minified name y7.d_2).
package y7

typealias d_2 = com.google.firebase.annotations.concurrent.UiThread
