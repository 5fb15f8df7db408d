package com.huawei.hmf.tasks;

/**
 * Stand-in for HMS's task success listener (the HMS kits are not rebuilt here).
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
