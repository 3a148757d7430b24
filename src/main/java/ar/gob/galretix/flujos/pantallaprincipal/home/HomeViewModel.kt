/*
 * Holds the home cards and reports a tapped card to the fragment as a one-shot value, so each tap
 * is handled once.
 */
package ar.gob.galretix.flujos.pantallaprincipal.home

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.util.OneShotValue

import home.HomeItem

import viewmodel.BaseViewModel

/**
 * The home screen's cards; a tapped card is posted to [selected], to be opened once.
 */
class HomeViewModel : BaseViewModel() {

    /**
     * Filled once with every HomeItem in declaration order, so cards appear in the enum's order.
     */
    val items = ObservableArrayList<HomeItem>().apply { addAll(HomeItem.values()) }

    private val _selected = MutableLiveData<OneShotValue<HomeItem>>()
    val selected: LiveData<OneShotValue<HomeItem>>
        get() = _selected

    fun onElementSelected(item: HomeItem) {
        _selected.value = OneShotValue(item)
    }
}
