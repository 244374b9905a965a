package app.hilt.fragment;

import G0.x1_2;

import kotlin.jvm.functions.Function0;

public final class FalseProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Creates new state holding false on every call.
        return x1_2.h(Boolean.FALSE);
    }
}
