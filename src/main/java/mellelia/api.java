package mellelia;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The main class, as (:gen-class) makes it: loads the namespace and hands the command line to
 * -main.
 */
public class api {
    public static final Var const__0 = RT.var("clojure.core", "load");
    /**
     * RT.var only interns the var; it has a value once load has run.
     */
    public static final Var const__1 = RT.var("clj-comm.api", "-main");

    /**
     * The resource path has no extension; load defines the clj-comm.api vars before -main is
     * looked up.
     */
    public static void main(String[] args) {
        ((IFn) const__0.getRawRoot()).invoke("/mellelia/api");
        ((IFn) const__1.getRawRoot()).applyTo(RT.seq(args));
    }
}
