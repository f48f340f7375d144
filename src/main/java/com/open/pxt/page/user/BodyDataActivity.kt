/*
 * Runs a four-step body-data wizard that shows one fragment at a time in flContent, tracked by
 * position. Each forward click merges the current fragment's params into one shared map. On the
 * last step that map goes back to the opener as the "bodyData" extra. The fragment instances are
 * created once, so going back shows the same objects again.
 */
package com.open.pxt.page.user

import app.component.ViewIds
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import app.ext.replaceFragment
import app.ext.setDebouncedClick
import app.page.user.ExtraParamsProvider
import com.open.pxt.R
import com.open.pxt.base.page.BaseToolbarActivity

@Route(path = "/app/user/bodyData")
class BodyDataActivity : BaseToolbarActivity(R.layout.activity_body_data) {
    private val fragments by lazy {
        listOf<Fragment>(
            BodyDataSexFragment(),
            BodyDataAgeFragment(),
            BodyDataHeightFragment(),
            BodyDataWeightFragment()
        )
    }

    /**
     * Index into fragments, kept between 0 and fragments.size - 1 (0 to 3).
     */
    private var position = 0

    private val bodyData by lazy {
        // A HashMap is Serializable, which lets putExtra put it straight into the result Intent.
        hashMapOf<String, Any>()
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        replaceFragment(R.id.flContent, fragments[position])
        findViewById<TextView>(ViewIds.btNext).setDebouncedClick {
            // Every fragment in the list must implement ExtraParamsProvider, or this cast throws. Later
            // steps overwrite earlier keys with the same name.
            @Suppress("UNCHECKED_CAST")
            val child = (fragments[position] as ExtraParamsProvider).getParams() as Map<String, Any>
            bodyData.putAll(child)
            // On the last step ("完成") the collected data goes back to the opener as the result.
            if (position == fragments.size - 1) {
                setResult(RESULT_OK, Intent().putExtra("bodyData", bodyData))
                return@setDebouncedClick finish()
            }
            position++
            replaceFragment(R.id.flContent, fragments[position])
            findViewById<TextView>(ViewIds.btFront).run {
                isVisible = true
            }
            // For example, stepping from index 2 to 3 with four fragments makes the label "完成".
            findViewById<TextView>(ViewIds.btNext).text = if (position == fragments.size - 1) "完成" else "下一步"
        }
        findViewById<TextView>(ViewIds.btFront).setDebouncedClick {
            // Going back does not remove keys already merged; they are overwritten only when that
            // step is passed again.
            if (position > 0) {
                position--
                replaceFragment(R.id.flContent, fragments[position])
            }
            if (position == 0) {
                findViewById<TextView>(ViewIds.btFront).isVisible = false
            }
            // After a back step position is at most size - 2, so the label can never be "完成" here.
            findViewById<TextView>(ViewIds.btNext).text = "下一步"
        }
    }
}
