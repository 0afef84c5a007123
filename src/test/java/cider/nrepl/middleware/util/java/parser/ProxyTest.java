/*
 * Checks proxy behaviour through Clojure code evaluated in a namespace that imports two JDK
 * classes and their proxy classes: a proxied method calls the fn from the proxy's map with the
 * proxy as this, a method without a fn runs the superclass's, and update-proxy adds entries.
 */
package cider.nrepl.middleware.util.java.parser;

import static org.junit.Assert.assertEquals;

import clojure.lang.RT;

import org.junit.Test;

// proxy forms made in this namespace use the two proxy classes, which the first value checks.
public class ProxyTest {
    /**
     * Loads the ns form, defines uri, then runs the test's code; load-string returns the last
     * form's value, and printString keeps quotes on strings.
     */
    static String eval(String code) {
        return RT.printString(RT.var("clojure.core", "load-string").invoke(
                "(ns cider.nrepl.middleware.util.java.parser"
                + "  (:import [javax.tools JavaFileObject$Kind SimpleJavaFileObject]"
                + "           [javax.swing.text.html HTMLEditorKit$ParserCallback]"
                + "           [cider.nrepl.middleware.util.java.parser.proxy$javax.tools SimpleJavaFileObject$ff19274a]"
                + "           [cider.nrepl.middleware.util.java.parser.proxy$javax.swing.text.html"
                + "            HTMLEditorKit$ParserCallback$ff19274a]))"
                + "(def uri (java.net.URI. \"string:///A.java\"))" + code));
    }

    @Test
    public void fnInTheMapGetsTheProxyAndArgumentsAndItsResultIsReturned() {
        // seen holds cb itself, the text "hi" and position 1, isNameCompatible matches only the
        // [name kind] pair the fn compares, and getCharContent returns the fn's string.
        assertEquals("[true true \"hi\" 1 true \"class A {}\"]", eval(
                "(let [seen (atom nil)"
                + "      cb (proxy [HTMLEditorKit$ParserCallback] []"
                + "           (handleText [data pos] (reset! seen [this (String. data) pos])))"
                + "      f (proxy [SimpleJavaFileObject] [uri JavaFileObject$Kind/SOURCE]"
                + "          (isNameCompatible [n k] (= [n k] [\"B\" JavaFileObject$Kind/CLASS]))"
                + "          (getCharContent [_] \"class A {}\"))]"
                + "  (.handleText cb (.toCharArray \"hi\") 1)"
                + "  [(instance? HTMLEditorKit$ParserCallback$ff19274a cb)"
                + "   (identical? cb (first @seen)) (second @seen) (last @seen)"
                + "   (.isNameCompatible f \"B\" JavaFileObject$Kind/CLASS) (.getCharContent f true)])"));
    }

    @Test
    public void methodWithNoFnFallsBackToTheSuperclass() {
        // SimpleJavaFileObject gives getName as the URI path "/A.java" and matches name A with
        // kind SOURCE; hashCode falls back to Object's identity hash.
        assertEquals("[true \"/A.java\" true true]", eval(
                "(let [cb (proxy [HTMLEditorKit$ParserCallback] [])"
                + "      f (proxy [SimpleJavaFileObject] [uri JavaFileObject$Kind/SOURCE])]"
                + "  [(instance? SimpleJavaFileObject$ff19274a f)"
                + "   (.getName f) (.isNameCompatible f \"A\" JavaFileObject$Kind/SOURCE)"
                + "   (= (System/identityHashCode cb) (.hashCode cb))])"));
    }

    @Test
    public void updateMergesIntoTheMap() {
        // update-proxy adds getName while the getCharContent fn given at creation stays.
        assertEquals("[\"B.java\" \"class A {}\"]", eval(
                "(let [f (proxy [SimpleJavaFileObject] [uri JavaFileObject$Kind/SOURCE]"
                + "          (getCharContent [_] \"class A {}\"))]"
                + "  (update-proxy f {\"getName\" (fn [this] \"B.java\")})"
                + "  [(.getName f) (.getCharContent f true)])"));
    }
}
