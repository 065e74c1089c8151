/*
 * Pairs a step number with contract parameters, both supplied when it is constructed.
 */
package com.garvenex.eventbus;

import com.garvenex.bean.ContractParams;

public class ContractEvent {
    public int step;
    public ContractParams params;

    public ContractEvent(int step, ContractParams params) {
        this.step = step;
        this.params = params;
    }

}
