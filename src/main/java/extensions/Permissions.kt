package extensions

import android.content.Context
import pub.devrel.easypermissions.EasyPermissions

/**
 * The permission check the service makes under this name; it hands on to EasyPermissions.
 */
fun hasPermission(context: Context, vararg permissions: String): Boolean =
    EasyPermissions.hasPermissions(context, *permissions)
