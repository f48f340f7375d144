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
import app.core.base.util.PreferenceHelper
import app.core.base.util.ThrottledClickListener
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import java.lang.reflect.ParameterizedType
import kotlin.properties.ReadWriteProperty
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
    build(path, binder).withTransition(enterAnim, exitAnim).navigation(this, requestCode ?: -1, callback)
}

fun Activity.router(path: String, requestCode: Int? = null) = navigate(path, requestCode)

/** Opens a route from this fragment; with a request code the result comes back to the fragment. */
@JvmOverloads
fun Fragment.navigate(
    path: String,
    requestCode: Int? = null,
    binder: ((Postcard) -> Postcard)? = null,
    callback: NavigationCallback? = null
) {
    val postcard = build(path, binder)
    if (requestCode == null) {
        postcard.navigation(requireActivity(), callback)
        return
    }
    LogisticsCenter.completion(postcard)
    startActivityForResult(Intent(requireContext(), postcard.destination).putExtras(postcard.extras), requestCode)
}

private fun build(path: String, binder: ((Postcard) -> Postcard)?): Postcard =
    ARouter.getInstance().build(path).let { binder?.invoke(it) ?: it }

/** A click listener that ignores a second tap within [interval] ms. */
@JvmOverloads
fun View.setOnClick(interval: Long? = 500L, action: () -> Unit) {
    setOnClickListener(ThrottledClickListener(this, interval ?: 500L, action))
}

fun View.onClick(interval: Long? = 500L, action: () -> Unit) = setOnClick(interval, action)

fun View.onceClick(interval: Long? = 500L, action: () -> Unit) = setOnClick(interval, action)

@JvmOverloads
fun ImageView.loadImage(url: String?, placeholder: Int = 0, error: Int = 0) {
    Glide.with(this).load(url).placeholder(placeholder).error(error).into(this)
}

@JvmOverloads
fun Context.toast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    if (!message.isNullOrEmpty()) Toast.makeText(this, message, duration).show()
}

@JvmOverloads
fun Fragment.toast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    context?.toast(message, duration)
}

fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

val Context.screenWidth: Float
    get() = resources.displayMetrics.widthPixels.toFloat()

val Fragment.screenWidth: Float
    get() = requireContext().screenWidth

fun Fragment.screenWidth(): Float = screenWidth

fun Context.copyToClipboard(text: String) {
    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    manager.setPrimaryClip(ClipData.newPlainText(null, text))
}

fun FragmentActivity.replaceFragment(@IdRes containerId: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}

@JvmOverloads
fun Context.shareText(text: String, title: String? = null) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, title))
}

/** The first ViewModel type argument met walking up the page's generic superclasses. */
fun getVmClazz(obj: Any): Class<*> {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            generic.actualTypeArguments.filterIsInstance<Class<*>>()
                .firstOrNull { ViewModel::class.java.isAssignableFrom(it) }?.let { return it }
        }
        type = type.superclass
    }
    throw IllegalStateException("no ViewModel type argument on ${obj.javaClass.name}")
}

/** A property kept in the app's preferences under [key]. */
fun <T> preference(key: String, default: T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = PreferenceHelper.get(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = PreferenceHelper.put(key, value)
}

/** Parses JSON into T; null or empty text gives null. */
inline fun <reified T> String?.fromJson(): T? = if (isNullOrEmpty()) null else GsonKt.fromJson(this, T::class.java)
