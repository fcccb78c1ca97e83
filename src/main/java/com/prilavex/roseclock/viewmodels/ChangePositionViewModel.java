package com.prilavex.roseclock.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import data.CommonRepository;

import app.clock.draw.ChangePositionRedrawJob;

import zb.e0_2;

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
        // position is the same object as mutablePosition, so whatever is set on mutablePosition is
        // what observers of position see.
        this.position = this.mutablePosition;

        fb.a_2.j(e6.b_2.p(this),
                e0_2.a,
                new ChangePositionRedrawJob(this, null),
                2
        );
    }

}
