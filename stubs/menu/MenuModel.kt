// Stands for appcompat's MenuBuilder.
@file:Suppress("RestrictedApi")
package menu

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
