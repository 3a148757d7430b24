/*
 * Shows activity_pba with its toolbar as the action bar and an up arrow. Pressing up finishes the
 * activity and returns to the screen below, without navigating to a parent.
 */
package ar.gob.galretix.flujos.pba

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import app.databinding.AbstractToolbarBinding

import ar.gob.galretix.R

/**
 * Links to the Buenos Aires province's services; each opens in the browser.
 */
class PbaActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: AbstractToolbarBinding = DataBindingUtil.setContentView(this, R.layout.activity_pba)
        // The toolbar must be the support action bar before supportActionBar can show the arrow.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
