/*
 * Replacement for the SNMP library's MIB support, written for this program: reads the plain SMI
 * objects of a MIB file (OBJECT IDENTIFIER and OBJECT-TYPE definitions) and uses their syntax to
 * type the values sent in a set and to show enumerated INTEGERs as label(n).
 */
package com.adventnet.snmp.beans;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;

final class Mib {
    /** The SYNTAX text of every loaded object, by its OID; loaded MIBs serve every bean. */
    private static final Map<OID, String> SYNTAX = new ConcurrentHashMap<>();
    private static final Pattern DEFINITION = Pattern.compile(
        "(?m)^\\s*([a-zA-Z][\\w-]*)[ \\t]+(OBJECT IDENTIFIER|OBJECT-TYPE(.*?))\\s*::=\\s*\\{\\s*([a-zA-Z][\\w-]*)\\s+(\\d+)\\s*\\}",
        Pattern.DOTALL);
    private static final Pattern SYNTAX_CLAUSE = Pattern.compile("SYNTAX\\s+(.*?)\\s+(MAX-)?ACCESS", Pattern.DOTALL);
    private static final Pattern LABEL = Pattern.compile("([a-zA-Z][\\w-]*)\\s*\\(\\s*(-?\\d+)\\s*\\)");

    private Mib() {
    }

    static void load(String file) throws Exception {
        String text = new String(Files.readAllBytes(Paths.get(file))).replaceAll("--[^\n]*", "");
        Map<String, String[]> parents = new HashMap<>();
        Map<String, String> syntax = new HashMap<>();
        Matcher m = DEFINITION.matcher(text);
        while (m.find()) {
            parents.put(m.group(1), new String[] {m.group(4), m.group(5)});
            if (m.group(3) != null) {
                Matcher s = SYNTAX_CLAUSE.matcher(m.group(3));
                if (s.find())
                    syntax.put(m.group(1), s.group(1).trim());
            }
        }
        for (Map.Entry<String, String> e : syntax.entrySet())
            SYNTAX.put(new OID(resolve(e.getKey(), parents)), e.getValue());
    }

    private static String resolve(String name, Map<String, String[]> parents) throws Exception {
        if (name.equals("enterprises"))
            return "1.3.6.1.4.1";
        if (name.equals("mib-2"))
            return "1.3.6.1.2.1";
        String[] parent = parents.get(name);
        if (parent == null)
            throw new Exception("Unknown MIB object " + name);
        return resolve(parent[0], parents) + "." + parent[1];
    }

    /** The syntax of the object that the instance OID belongs to, or null when no MIB holds it. */
    private static String syntaxOf(OID oid) {
        for (OID o = new OID(oid); o.size() > 0; o.trim(1)) {
            String s = SYNTAX.get(o);
            if (s != null)
                return s;
        }
        return null;
    }

    /** Text of a value as the program reads it; null for no value. */
    static String text(OID oid, Variable v) {
        if (v == null || v.isException())
            return null;
        if (v instanceof OctetString) {
            OctetString octets = (OctetString) v;
            return octets.isPrintable() ? octets.toString() : octets.toHexString(' ');
        }
        String syntax = syntaxOf(oid);
        if (v instanceof Integer32 && syntax != null) {
            Matcher m = LABEL.matcher(syntax);
            while (m.find())
                if (Integer.parseInt(m.group(2)) == v.toInt())
                    return m.group(1) + "(" + m.group(2) + ")";
        }
        return v.toString();
    }

    /** The value to send for the text, typed by the object's MIB syntax. */
    static Variable value(OID oid, String text) throws DataException {
        String syntax = syntaxOf(oid);
        try {
            if (syntax == null || syntax.matches("(?s)(OCTET STRING|DisplayString|PhysAddress).*"))
                return new OctetString(text);
            if (syntax.startsWith("IpAddress"))
                return new IpAddress(text);
            if (syntax.startsWith("TimeTicks"))
                return new TimeTicks(Long.parseLong(text.trim()));
            if (syntax.startsWith("Gauge") || syntax.startsWith("Unsigned"))
                return new Gauge32(Long.parseLong(text.trim()));
            if (syntax.startsWith("Counter"))
                return new Counter32(Long.parseLong(text.trim()));
            return new Integer32(Integer.parseInt(text.trim()));
        } catch (RuntimeException e) {
            throw new DataException("\"" + text + "\" does not fit " + syntax);
        }
    }
}
