package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/**
 * Stand-in for the HMS update SDK's upgrade info (the update service is not rebuilt here): only
 * the type; the update stand-in never offers an upgrade.
 */
public class ApkUpgradeInfo implements Serializable {
}
