package com.huawei.hmf.tasks;

/**
 * Stand-in for HMS's task failure listener (the HMS kits are not rebuilt here).
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
