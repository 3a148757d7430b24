/*
 * A single-property contract that lets shared helpers reach any screen's view model as a
 * BaseViewModel.
 */
package ui

import viewmodel.BaseViewModel

/**
 * A screen that owns a view model, which its binding receives as the variable viewModel.
 */
interface ViewModelHolder {
    val viewModel: BaseViewModel
}
