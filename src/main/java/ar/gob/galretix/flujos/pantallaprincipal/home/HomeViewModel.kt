package ar.gob.galretix.flujos.pantallaprincipal.home

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import home.HomeItem

import viewmodel.BaseViewModel

/**
 * The home screen's cards; a tapped card is posted to [selected].
 */
class HomeViewModel : BaseViewModel() {

    val items = ObservableArrayList<HomeItem>().apply { addAll(HomeItem.values()) }

    private val _selected = MutableLiveData<HomeItem>()
    val selected: LiveData<HomeItem>
        get() = _selected

    fun onElementSelected(item: HomeItem) {
        _selected.value = item
    }
}
