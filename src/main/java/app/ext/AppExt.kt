@file:JvmName("AppExtKt")

package app.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.core.base.util.GsonKt
import app.core.base.util.NumberFormatter
import app.core.base.util.PreferenceHelper
import app.core.base.util.ThrottledClickListener
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import java.lang.reflect.ParameterizedType
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/** Opens a route with no page of its own to start from (ARouter uses the application context). */
@JvmOverloads
fun navigate(path: String, binder: ((Postcard) -> Postcard)? = null, enterAnim: Int = 0, exitAnim: Int = 0) {
    build(path, binder).withTransition(enterAnim, exitAnim).navigation()
}

/** Opens a route from this activity; with a request code the result comes back to it. */
@JvmOverloads
fun Activity.navigate(
    path: String,
    requestCode: Int? = null,
    binder: ((Postcard) -> Postcard)? = null,
    callback: NavigationCallback? = null,
    enterAnim: Int = 0,
    exitAnim: Int = 0
) {
    // A null requestCode is passed as -1, so ARouter starts the page without expecting a result.
    build(path, binder).withTransition(enterAnim, exitAnim).navigation(this, requestCode ?: -1, callback)
}

/** Opens a route from this fragment; with a request code the result comes back to the fragment. */
@JvmOverloads
fun Fragment.navigate(
    path: String,
    requestCode: Int? = null,
    binder: ((Postcard) -> Postcard)? = null,
    callback: NavigationCallback? = null
) {
    // The binder runs before either branch, so extras it adds reach both paths.
    val postcard = build(path, binder)
    // Without a request code, ARouter starts the page from the host activity. Any result then goes
    // to the activity, not this fragment.
    if (requestCode == null) {
        postcard.navigation(requireActivity(), callback)
        return
    }
    // completion fills postcard.destination. It throws NoRouteFoundException for an unknown path,
    // and callback is not used on this branch.
    LogisticsCenter.completion(postcard)
    // The fragment starts the activity itself so onActivityResult reaches it. Only extras are
    // copied; flags and interceptors are skipped here.
    startActivityForResult(Intent(requireContext(), postcard.destination).putExtras(postcard.extras), requestCode)
}

/** [navigate] under the name the request launcher uses (no page of its own to start from). */
fun navigateTo(path: String) = navigate(path)

/** [Activity.navigate] under the name the splash page uses. */
fun Activity.navigateTo(path: String) = this.navigate(path)

/** [navigate] under the name the cash-out page uses. */
fun Activity.router(path: String, requestCode: Int? = null) = navigate(path, requestCode)

/**
 * binder gets the fresh postcard and may add to it or return another. A null binder keeps the
 * postcard as built.
 */
private fun build(path: String, binder: ((Postcard) -> Postcard)?): Postcard =
    ARouter.getInstance().build(path).let { binder?.invoke(it) ?: it }

/** Puts [value] on the postcard under [key] as an object (ARouter's withObject). */
fun Postcard.withData(key: String, value: Any?): Postcard = withObject(key, value)

/** The request QuickPermissions hands to a denial callback. */
typealias BasePermission = QuickPermissionsRequest

/** Runs [onAllGranted] once every one of [permissions] is granted, asking for the missing ones as [options] says. */
fun requestArouterPermission(context: Context, permissions: Array<String>, options: QuickPermissionsOptions, onAllGranted: () -> Unit) {
    // Missing permissions are asked for first. Denials are handled as options says, and
    // onAllGranted does not run for them.
    context.runWithPermissions(*permissions, options = options, callback = onAllGranted)
}

/** A click listener that ignores a second tap within [interval] ms. */
@JvmOverloads
fun View.setOnClick(interval: Long? = 500L, action: () -> Unit) {
    // A null interval falls back to the same 500 ms default. This replaces any click listener set
    // earlier on the view.
    setOnClickListener(ThrottledClickListener(this, interval ?: 500L, action))
}

/** [setOnClick] under the name the login pages use. */
fun View.onClick(interval: Long? = 500L, action: () -> Unit) = setOnClick(interval, action)

/** [setOnClick] under the name the Me tab uses. */
fun View.setClickAction(interval: Long? = 500L, action: () -> Unit) = setOnClick(interval, action)

/** [setOnClick] under the name the cash-out page uses. */
fun View.onceClick(interval: Long? = 500L, action: () -> Unit) = setOnClick(interval, action)

/** [setOnClick] under the name the phone-binding and body-data pages use. */
fun View.setDebouncedClick(interval: Long? = 500L, action: () -> Unit) = setOnClick(interval, action)

/** [setOnClick] under the name the invite-code page uses. */
fun View.onSingleClick(interval: Long? = 500L, action: () -> Unit) = setOnClick(interval, action)

/** [setOnClick] under the name the parent-accompany page uses. */
fun View.singleClick(interval: Long? = 500L, action: () -> Unit) = setOnClick(interval, action)

/** [setOnClick] under the name the splash page uses. */
fun View.onDebouncedClick(interval: Long? = 500L, action: () -> Unit) = setOnClick(interval, action)

@JvmOverloads
fun ImageView.loadImage(url: String?, placeholder: Int = 0, error: Int = 0) {
    // Glide.with(this) ties the load to the view's lifecycle. A 0 placeholder or error resource
    // sets none.
    Glide.with(this).load(url).placeholder(placeholder).error(error).into(this)
}

/** [loadImage] under the name the splash page uses. */
fun ImageView.loadPic(url: String?) = loadImage(url)

@JvmOverloads
fun Context.toast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    // Null or empty messages show nothing, so callers need not check first.
    if (!message.isNullOrEmpty()) Toast.makeText(this, message, duration).show()
}

@JvmOverloads
fun Fragment.toast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    // A fragment with no context shows nothing instead of throwing.
    context?.toast(message, duration)
}

/** [Context.toast] under the name the phone-binding and collection pages use. */
fun Context.showToast(message: String?) = toast(message)

/** [Context.toast] with the context passed first. */
@JvmName("toastIn")
fun toast(context: Context, message: String?, duration: Int = Toast.LENGTH_SHORT) = context.toast(message, duration)

/**
 * For example, 16 dp at density 2.0 gives 32.0 px. The result is not rounded.
 */
fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

fun Context.dp2px(dp: Float): Float = dpToPx(this, dp)

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun colorOf(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)

/**
 * The width is in pixels, as a Float so it mixes with dp2px results.
 */
val Context.screenWidth: Float
    get() = resources.displayMetrics.widthPixels.toFloat()

/**
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
val Fragment.screenWidth: Float
    get() = requireContext().screenWidth

fun Fragment.screenWidth(): Float = screenWidth

fun Context.copyToClipboard(text: String) {
    // The label is null. The copied text replaces whatever the clipboard held.
    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    manager.setPrimaryClip(ClipData.newPlainText(null, text))
}

fun FragmentActivity.replaceFragment(@IdRes containerId: Int, fragment: Fragment) {
    // commit() throws IllegalStateException if it runs after the activity has saved its state.
    supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}

@JvmOverloads
fun Context.shareText(text: String, title: String? = null) {
    // The chooser intent gets no FLAG_ACTIVITY_NEW_TASK, so this should be called on an Activity
    // context.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, title))
}

/** The first ViewModel type argument met walking up the page's generic superclasses. */
fun getVmClazz(page: Any): Class<*> {
    // The walk goes from subclass to superclass, and the first match wins. A subclass's own
    // ViewModel argument therefore beats its parent's.
    var type: Class<*>? = page.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            // Only plain Class arguments count, so wildcard or nested generic arguments are
            // skipped. For example, Page<HomeVm, Binding> gives HomeVm.
            generic.actualTypeArguments.filterIsInstance<Class<*>>()
                .firstOrNull { ViewModel::class.java.isAssignableFrom(it) }?.let { return it }
        }
        type = type.superclass
    }
    // The walk reaches Object's null superclass with no match. The page's class name goes into the
    // error.
    throw IllegalStateException("no ViewModel type argument on ${page.javaClass.name}")
}

/** A property kept in the app's preferences under [key]. */
fun <T> preference(key: String, default: T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    // Every read goes to preferences, so values written elsewhere are seen. The type of default
    // chooses the getter.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = PreferenceHelper.get(key, default)

    // The write goes through PreferenceHelper.put. A null value removes the key, and the next read
    // then returns default.
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = PreferenceHelper.put(key, value)
}

/** [preference] with the value's class named first, as in `preference(Long::class, 0L, key)`. */
@Suppress("UNUSED_PARAMETER")
fun <T : Any> preference(type: KClass<T>, default: T, key: String): ReadWriteProperty<Any?, T> = preference(key, default)

/** The amount with two decimals, as [NumberFormatter.format2] writes it. */
fun Double.toMoneyString(): String = NumberFormatter.format2(this)

/** The amount with two decimals, under the name the cash-out page uses. */
fun format2(value: Double): String = NumberFormatter.format2(value)

/** Parses JSON into T; null or empty text gives null. */
inline fun <reified T> String?.fromJson(): T? = if (isNullOrEmpty()) null else GsonKt.fromJson(this, T::class.java)
