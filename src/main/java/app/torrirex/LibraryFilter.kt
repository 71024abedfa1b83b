/*
 * Keeps, in input order, only the libraries with a non-empty classPath whose class can be loaded
 * by the class loader of a package context created for the app's own package.
 */
package app.torrirex

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.mikepenz.aboutlibraries.entity.Library

object LibraryFilter {

    fun filterInstalled(mCtx: Context, libraries: List<Library>): List<Library> {

        val result = mutableListOf<Library>()

        for (library in libraries) {
            if (!TextUtils.isEmpty(library.classPath)) {
                try {
                    val mPackageManager = mCtx.createPackageContext(mCtx.packageName, 3)
                    // Loading without initialization runs no static initializers. A missing class
                    // or package drops the library without any error.
                    Class.forName(library.classPath, false, mPackageManager.classLoader)
                    result.add(library)
                } catch (e: ClassNotFoundException) {
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
        }
        return result
    }
}
