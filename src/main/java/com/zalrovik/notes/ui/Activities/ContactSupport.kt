package com.zalrovik.notes.ui.Activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.zalrovik.notes.Utils.extension.value
import com.zalrovik.notes.Utils.extension.openSupportMail
import com.zalrovik.notes.databinding.ActivityContactSupportBinding

class ContactSupport : BaseActivity() {

    private lateinit var binding : ActivityContactSupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbar(binding.tl.toolbar, showBack = true)

        binding.feedback.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Re-evaluated on every edit so the button tracks the current length.
                buttonEnableDisable()
            }
        })

        binding.sendBtn.setOnClickListener {
            // Sends the feedback field's value as it is at click time.
            openSupportMail(binding.feedback.value)
        }

    }

    private fun buttonEnableDisable() {
        // Under 25 characters disables sending; exactly 25 enables it.
        if(binding.feedback.value.length<25){
            binding.sendBtn.isEnabled = false
        }else{
            binding.sendBtn.isEnabled = true
        }
    }


}
