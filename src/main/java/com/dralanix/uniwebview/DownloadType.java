package com.dralanix.uniwebview;

/**
 * What a download fetches: a URL (NormalDownloadType) or the content of a data URL
 * (DataDownloadType).
 */
public abstract class DownloadType {
}
