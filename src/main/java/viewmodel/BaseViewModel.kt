/*
 * Gives every view model a single CompositeDisposable for subclasses to add their subscriptions
 * to.
 */
package viewmodel

import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Holds the view model's subscriptions and disposes them when the view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    protected val disposables = CompositeDisposable()

    override fun onCleared() {
        // clear disposes every subscription it holds but, unlike dispose, leaves the container
        // able to accept new ones.
        disposables.clear()
        super.onCleared()
    }
}
