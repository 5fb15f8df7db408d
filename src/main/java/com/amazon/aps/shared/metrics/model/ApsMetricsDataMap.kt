package com.amazon.aps.shared.metrics.model

/** Short keys used in metrics payloads */
class ApsMetricsDataMap
/**
 * The private constructor stops outside code from creating instances; the class only groups key
 * constants.
 */
private constructor() {
  // These values are the payload field names, so changing one changes the keys that readers
  // receive. Each must be distinct: two fields sharing a key in one map would overwrite each
  // other.
  companion object {
    const val APSMETRICS_FIELD_APS = "aps"

    /** Correlation id */
    const val APSMETRICS_FIELD_CORRELATIONID = "ci"

    const val APSMETRICS_FIELD_NAME = "n"
    /**
     * This uses "vl" because "v" is already taken by the metrics version key.
     */
    const val APSMETRICS_FIELD_VALUE = "vl"
    const val APSMETRICS_FIELD_TIMESTAMP = "t"
    const val APSMETRICS_FIELD_HOSTNAME = "h"
    const val APSMETRICS_FIELD_ADFORMAT = "af"
    const val APSMETRICS_FIELD_RESULT = "r"
    const val APSMETRICS_FIELD_DEVICETYPE = "dt"
    /**
     * This uses "dp" because "p" is already taken by the performance key.
     */
    const val APSMETRICS_FIELD_PLATFORM = "dp"
    const val APSMETRICS_FIELD_REFRESHFLAG = "rf"
    const val APSMETRICS_FIELD_VIDEOFLAG = "vf"

    /** URL */
    const val APSMETRICS_FIELD_URL = "u"

    /** metrics map */
    const val APSMETRICS_FIELD_METRICS = "m"

    /** Adapter version details */
    const val APSMETRICS_FIELD_ADAPTERVERSION = "av"

    /** APS version */
    const val APSMETRICS_FIELD_APSVERSION = "cv"

    /** Device information */
    const val APSMETRICS_FIELD_DEVICEINFO = "di"

    /** Platform category */
    const val APSMETRICS_FIELD_PLATFORMCATEGORY = "pc"

    /** Platform category version */
    const val APSMETRICS_FIELD_PLATFORMCATEGORYVERSION = "pcv"

    /** SDK */
    const val APSMETRICS_FIELD_SDK = "s"

    /** Metrics version */
    const val APSMETRICS_FIELD_VERSION = "v"

    /** Device manufacturer */
    const val APSMETRICS_FIELD_MANUFACTURER = "dm"

    /** Device MODEL */
    const val APSMETRICS_FIELD_MODEL = "md"

    /** Custom Data */
    const val APSMETRICS_FIELD_CUSTOM = "c"

    /** Extra information */
    const val APSMETRICS_FIELD_EXTRAATTRS = "ext"

    /** bid id */
    const val APSMETRICS_FIELD_BIDID = "bi"

    /** NETWORK */
    const val APSMETRICS_FIELD_NETWORK = "nw"

    /** Id */
    const val APSMETRICS_FIELD_ID = "id"

    /** Adapter event details */
    const val APSMETRICS_FIELD_ADAPTEREVENT = "ae"

    /** Performance details */
    const val APSMETRICS_FIELD_PERFORMANCE = "p"

    /** Bid Event details */
    const val APSMETRICS_FIELD_BIDEVENT = "be"

    /** Start Time details */
    const val APSMETRICS_FIELD_STARTTIME = "st"

    /** End Time details */
    const val APSMETRICS_FIELD_ENDTIME = "et"

    /** Fetch Event details */
    const val APSMETRICS_FIELD_FETCHEVENT = "fe"

    /** Impression Event details */
    const val APSMETRICS_FIELD_IMPRESSIONEVENT = "ie"

    /** Click Event details */
    const val APSMETRICS_FIELD_ADCLICKEVENT = "ce"

    /** Video Completed Event details */
    const val APSMETRICS_FIELD_VIDEOCOMPLETEDEVENT = "vce"

    /** Screen Size details */
    const val APSMETRICS_FIELD_SCREENSIZE = "ds"

    /** NETWORK CONNECTION TYPE */
    const val APSMETRICS_FIELD_CONNECTIONTYPE = "ct"

    /** Os */
    const val APSMETRICS_FIELD_OS = "os"

    /** OS Version */
    const val APSMETRICS_FIELD_OSVERSION = "ov"
  }
}
