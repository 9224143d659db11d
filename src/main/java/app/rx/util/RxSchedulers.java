/*
 * Supplies a generic r that applies subscribeOn(j.a.f0.a.b()) and observeOn(j.a.x.b.a.a()) to each
 * upstream passed to its a method.
 */
package app.rx.util;

import j.a.l_2;
import j.a.q;
import j.a.r;

public final class RxSchedulers {

    public static <T> r<T, T> ioToMainTransformer() {
        return new r<T, T>() {
            @Override
            public q<T> a(l_2<T> upstream) {
                return upstream.subscribeOn(j.a.f0.a.b())
                        .observeOn(j.a.x.b.a.a());
            }
        };
    }
}
