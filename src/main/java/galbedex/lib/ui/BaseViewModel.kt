package galbedex.lib.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A view model that, like AndroidViewModel, holds the application context from construction on, and
 * follows the lifecycle of the screen that owns it (onCreate, onDestroy, ...).
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {
    val context: Context = application

    /**
     * Creates view models as AndroidViewModelFactory does for plain ones, handing them the application.
     */
    class Factory(private val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            application = app
            return modelClass.getDeclaredConstructor().newInstance()
        }
    }

    companion object {
        private lateinit var application: Application
    }
}
