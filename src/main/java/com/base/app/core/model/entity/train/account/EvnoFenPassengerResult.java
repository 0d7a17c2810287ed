/*
 * Wraps the frequent passenger list. The getter returns null when no list was set, unlike the list
 * in TrainFindPasswordInitResult, which is created on first read.
 */
package com.base.app.core.model.entity.train.account;

import java.util.List;

public class EvnoFenPassengerResult {
    private List<EvnoFenPassengerEntity> FrequentPassengers;

    public List<EvnoFenPassengerEntity> getFrequentPassengers() {
        return this.FrequentPassengers;
    }

    public void setFrequentPassengers(List<EvnoFenPassengerEntity> frequentPassengers) {
        this.FrequentPassengers = frequentPassengers;
    }
}
