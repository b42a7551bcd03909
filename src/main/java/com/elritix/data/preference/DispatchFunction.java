/*
 * Lets one RxJava Function class carry several different response mappers. Each apply call
 * forwards the value to the wrapped Kotlin function. kind only chooses the cast applied to the
 * result: kinds 0 and 1 return it as is, kinds 2 to 4 cast it to Message2, and any other kind
 * casts it to ReadingPrefers.
 */
package com.elritix.data.preference;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import app.model.Message2;

import preference.ReadingPrefers;

// Applies the mapping selected by kind to a stream value.
public final class DispatchFunction implements Function {

    /**
     * PreferenceDataRepository uses kinds 2, 3, 4 and 5. Kind 5 falls to the default branch.
     */
    public final int kind;
    public final Function1 mapper;

    public DispatchFunction(int kind, Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0: {
                Function1 mapper = this.mapper;
                return mapper.invoke(value);
            }
            case 1: {
                Function1 mapper = this.mapper;
                return mapper.invoke(value);
            }
            case 2: {
                Function1 function = this.mapper;
                return (Message2) function.invoke(value);
            }
            case 3: {
                Function1 function = this.mapper;
                return (Message2) function.invoke(value);
            }
            case 4: {
                Function1 function = this.mapper;
                return (Message2) function.invoke(value);
            }
            // If the mapper returns a different type, the cast throws ClassCastException inside
            // map, and RxJava delivers it as an error on the Single.
            default: {
                Function1 function = this.mapper;
                return (ReadingPrefers) function.invoke(value);
            }
        }
    }
}
