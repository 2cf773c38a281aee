/*
 * A full-width bottom sheet that slides in with DialogAnimFromBottom and reports the chosen login
 * option as an integer through onItemClick. binding.c only closes the dialog. binding.b reports 1
 * and binding.d reports 2, each after dismissing.
 */
package cn.meltavik.creditquery.ui.login

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import cn.meltavik.creditquery.R
import cn.meltavik.creditquery.databinding.SelectLoginTypeDialogBinding
import cn.wandersnail.widget.dialog.b_2

class SelectLoginTypeDialog(
    activity: Activity,
    flag: Boolean,
    showOption: Boolean,
    val onItemClick: (type: Int) -> Unit,
    val binding: SelectLoginTypeDialogBinding = SelectLoginTypeDialogBinding.inflate(activity.layoutInflater)
) : b_2<SelectLoginTypeDialog>(activity, binding.root) {
    init {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setAnimation(R.style.DialogAnimFromBottom)
        setGravity(Gravity.BOTTOM)
        binding.c.setOnClickListener {
            dismiss()
        }
        // When showOption is false, option 1 cannot be picked at all.
        binding.b.visibility = if (showOption) View.VISIBLE else View.GONE
        binding.b.setOnClickListener {
            dismiss()
            onItemClick.invoke(1)
        }
        binding.d.setOnClickListener {
            dismiss()
            onItemClick.invoke(2)
        }
    }
}
