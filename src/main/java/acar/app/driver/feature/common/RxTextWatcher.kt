package acar.app.driver.feature.common

import android.widget.EditText

import androidx.core.widget.doAfterTextChanged

import io.reactivex.Observable

object RxTextWatcher {

    /**
     * Emits the field's text after each change; the watcher is removed when the subscription is
     * disposed.
     */
    fun from(editText: EditText): Observable<String> = Observable.create { emitter ->
        val watcher = editText.doAfterTextChanged { emitter.onNext(it?.toString() ?: "") }
        emitter.setCancellable { editText.removeTextChangedListener(watcher) }
    }
}
