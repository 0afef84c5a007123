/*
 * Runs main with a script that defines ran, then asks the nREPL server on port 7888 to evaluate
 * code using ran, so the check passes only if the script ran in user and sessions see its
 * definitions.
 */
package mellelia;

import static org.junit.Assert.assertEquals;

import clojure.lang.RT;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class apiTest {
    @Test
    public void mainRunsTheScriptAndServesNrepl() throws Exception {
        Path script = Files.createTempFile("script", ".clj");
        Files.writeString(script, "(require '[clj-comm.api :refer [create-serial-port-channels]])\n"
                + "(def ran (fn? create-serial-port-channels))\n");
        // main returns after starting the server, whose non-daemon thread keeps serving, so this
        // same JVM can connect to it.
        api.main(new String[] {script.toString()});
        Object values = RT.var("clojure.core", "load-string").invoke(
                "(require '[clojure.tools.nrepl :as repl])"
                + "(with-open [c (repl/connect :port 7888)]"
                + "  (doall (repl/response-values"
                + "    (repl/message (repl/client c 10000) {:op \"eval\" :code \"[(+ 1 2) ran]\"}))))");
        assertEquals("[[3 true]]", RT.printString(values));
    }
}
