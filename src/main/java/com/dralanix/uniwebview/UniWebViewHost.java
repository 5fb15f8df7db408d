package com.dralanix.uniwebview;

/**
 * The receiver of the entry functions of UniWebViewInterface; it carries no state.
 */
public final class UniWebViewHost {
}
