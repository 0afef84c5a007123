/*
 * Class initializer for the clj-comm.api namespace. __init0 first fills the static constants with
 * vars, symbols, keywords and metadata maps. load then runs with this class's loader: it switches
 * to the namespace, runs the loading function, and registers the namespace in a transaction unless
 * it is clojure.core. Finally it attaches metadata to three vars and binds each to its function
 * object. __init0 must run before load, because load reads every const field.
 */
package mellelia;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class api__init {
    /**
     * Each constant is assigned once in __init0 and only read by load.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Object const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    public static Object const__10;
    public static AFn const__11;
    public static Var const__12;
    public static Object const__13;
    public static Object const__14;
    public static AFn const__15;
    public static Var const__16;
    public static Object const__17;
    public static Object const__18;
    public static Keyword const__19;
    public static AFn const__20;

static {
    // On any failure the Throwable is rethrown as is, so class initialization fails with the
    // original cause.
    try {
        __init0();
        // Loads the namespace with this class's loader; the pushed bindings are popped afterwards.
        clojure.lang.Compiler.pushNSandLoader(api__init.class.getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    } catch(Throwable t) {throw rethrow(t);}
}

/**
 * Order matters: in-ns must switch namespace before the loading function and the var bindings run.
 */
public static void load() {
    ((IFn) const__0.getRawRoot()).invoke(const__1);
    new api$loading__4958__auto__().invoke();
    // clj-comm.api never equals clojure.core, so the registration transaction does run here.
    if(!const__1.equals(const__2)) {
        try {
            LockingTransaction.runInTransaction(new api$fn__11816());
        } catch(Exception e) {
            throw rethrow(e);
        }
    }
    // Metadata is set before bindRoot, so the var has its arglists and source location once its
    // function is bound.
    const__3.setMeta((IPersistentMap) const__11);
    const__3.bindRoot(new api$create_serial_port_channels());
    const__12.setMeta((IPersistentMap) const__15);
    const__12.bindRoot(new api$release_serial_port_channels());
    const__16.setMeta((IPersistentMap) const__20);
    const__16.bindRoot(new api$_main());
}

public static void __init0() {
    const__0 = RT.var("clojure.core", "in-ns");
    const__1 = Symbol.intern(null, "clj-comm.api");
    const__2 = Symbol.intern(null, "clojure.core");
    const__3 = RT.var("clj-comm.api", "create-serial-port-channels");
    const__4 = RT.keyword(null, "file");
    const__5 = RT.keyword(null, "column");
    const__6 = 1;
    const__7 = RT.keyword(null, "line");
    const__8 = 21;
    const__9 = RT.keyword(null, "arglists");
    // Arglist metadata for keyword options with defaults: baud-rate 115200, data-bits 8, stop-bits
    // 1, parity 0, open-timeout 2000, cached-buffers 10, and trigger strings carriage return and
    // newline.
    const__10 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "&"), RT.map(new Object[] {RT.keyword(null, "keys"), RT.vector(new Object[] {Symbol.intern(null, "device-name"), Symbol.intern(null, "baud-rate"), Symbol.intern(null, "data-bits"), Symbol.intern(null, "stop-bits"), Symbol.intern(null, "parity"), Symbol.intern(null, "open-timeout"), Symbol.intern(null, "cached-buffers"), Symbol.intern(null, "trigger-strings")}), RT.keyword(null, "or"), RT.map(new Object[] {Symbol.intern(null, "baud-rate"), 115200L, Symbol.intern(null, "data-bits"), 8L, Symbol.intern(null, "stop-bits"), 1L, Symbol.intern(null, "parity"), 0L, Symbol.intern(null, "open-timeout"), 2000L, Symbol.intern(null, "cached-buffers"), 10L, Symbol.intern(null, "trigger-strings"), RT.vector(new Object[] {"\r", "\n"})})})})}));
    const__11 = (AFn) RT.map(new Object[] {const__4, "mellelia/api.clj", const__5, const__6, const__7, const__8, const__9, const__10});
    const__12 = RT.var("clj-comm.api", "release-serial-port-channels");
    const__13 = 55;
    // Arglist shows one map argument destructured into the keys port, buf-reader, serial-reader,
    // serial-in-ch and serial-out-ch.
    const__14 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {RT.map(new Object[] {Symbol.intern(null, "port"), RT.keyword(null, "port"), Symbol.intern(null, "buf-reader"), RT.keyword(null, "buf-reader"), Symbol.intern(null, "serial-reader"), RT.keyword(null, "serial-reader"), Symbol.intern(null, "serial-in-ch"), RT.keyword(null, "serial-in-ch"), Symbol.intern(null, "serial-out-ch"), RT.keyword(null, "serial-out-ch")})})}));
    const__15 = (AFn) RT.map(new Object[] {const__4, "mellelia/api.clj", const__5, const__6, const__7, const__13, const__9, const__14});
    const__16 = RT.var("clj-comm.api", "-main");
    const__17 = 173;
    const__18 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "&"), Symbol.intern(null, "args")})}));
    const__19 = RT.keyword(null, "doc");
    // Only -main carries a :doc entry, stating that it runs a script and starts a REPL.
    const__20 = (AFn) RT.map(new Object[] {const__4, "mellelia/api.clj", const__5, const__6, const__7, const__17, const__9, const__18, const__19, "execute script and start repl (cider)"});
}

// Rethrows any throwable without wrapping it, bypassing checked-exception rules.
private static <T extends Throwable> RuntimeException rethrow(Throwable tr) throws T {
    throw (T) tr;
}
}
