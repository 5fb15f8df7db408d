package com.dralanix.uniwebview;

import java.util.ArrayList;
import java.util.List;

/**
 * The URL schemes that Unity added to one web view.
 */
public final class SchemeRegistry {
   public final List<String> schemes = new ArrayList<>();
}
