/*
 * Converts objData into another form chosen by kind: 0 wraps bytes, 1 builds a File, 2 reads a
 * field, 3 and 4 build android.resource Uris, and any other kind parses a string. Each branch
 * casts objData first, so a mismatched input throws ClassCastException, and a null result means
 * the input was not converted.
 */
package app.uri

import H4.m_2
import M4.d_2
import Tc.o_2
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import rc.i_2

// Converts the given data into another form; kind selects which conversion is applied.
class UriConverter(val kind: Int) {
    fun load(objData: Any, options: m_2): Any? {
        return when (kind) {
            // ByteBuffer.wrap shares the array, so later writes to it show through the buffer.
            0 -> ByteBuffer.wrap(objData as ByteArray)

            1 -> {
                val uri = objData as Uri
                var file: File? = null
                if (!d_2.d(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        val path = uri.path
                        // A null path is passed on as an empty string.
                        if (i_2.L0(path ?: "", '/') && Wb.m_2.v0(uri.pathSegments) != null) {
                            if (uri.scheme == "file") {
                                val filePath = uri.path
                                if (filePath != null) {
                                    file = File(filePath)
                                }
                            } else {
                                // With no scheme, the whole Uri string becomes the file path.
                                file = File(uri.toString())
                            }
                        }
                    }
                }
                // Stays null whenever any of the checks above fails.
                file
            }

            2 -> (objData as o_2).i

            3 -> {
                val context = options.a

                val resId = (objData as Number).toInt()

                // Verify that the resource exists and use the ID to construct the Uri.
                try {
                    // getResourceEntryName throws NotFoundException for an unknown ID, so an ID
                    // that does not exist yields null.
                    context.resources.getResourceEntryName(resId) ?: return null
                } catch (e: Resources.NotFoundException) {
                    return null
                }

                return Uri.parse("android.resource://${context.packageName}/$resId")
            }

            4 -> {
                val uri = objData as Uri
                // Resolves "android.resource://<package_name>/<type>/<name>" to "android.resource://<package_name>/<res_id>".
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    // Only a type/name pair is resolved; a Uri with a single segment, such as one
                    // already holding an ID, falls through to null.
                    if (authority != null && !i_2.w0(authority) && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        // A package that is not installed makes this throw NameNotFoundException,
                        // which is not caught here.
                        val resources = options.a.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val type = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], type, packageName)
                        check(identifier != 0) { "Invalid android.resource URI: $uri" }
                        return Uri.parse("android.resource://$packageName/$identifier")
                    }
                }
                null
            }

            else -> Uri.parse(objData as String)
        }
    }
}
