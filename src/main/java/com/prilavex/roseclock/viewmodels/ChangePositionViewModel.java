/*
 * Keeps a position value in LiveData and, as soon as it is built, starts a redraw job on the
 * Default dispatcher in viewModelScope, handing it the view model itself. mutablePosition and
 * position are the same instance.
 */
package com.prilavex.roseclock.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import repository.CommonRepository;

import androidx.lifecycle.ViewModelKt;

import app.clock.draw.ChangePositionRedrawJob;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ChangePositionViewModel extends AndroidViewModel {

    public final CommonRepository repository;

    public final MutableLiveData mutablePosition;

    public final MutableLiveData position;

    public ChangePositionViewModel(
            final Application application,
            final CommonRepository commonRepository
    ) {
        super(application);
        this.repository = commonRepository;
        this.mutablePosition = new MutableLiveData();
        this.position = this.mutablePosition;

        // No stop method exists here, so this job runs until viewModelScope is cancelled when the
        // view model is cleared. The job gets this, so it can reach the public fields.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                Dispatchers.getDefault(),
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new ChangePositionRedrawJob(this).invoke(scope, continuation)
        );
    }

}
