/*
 * Serializable description of a server endpoint, holding its method, address, URL, description and
 * upload values, plus a nested Author record. Both classes override toString to print one field
 * per tab-indented line, and ServerModel's output embeds the Author's text, which is "null" when
 * author is unset.
 */
package com.seltarel.xyhc.model;

import java.io.Serializable;

public class ServerModel implements Serializable {
    private static final long serialVersionUID = -828322761336296999L;
    public String method;
    public String ip;
    public String url;
    public String des;
    public String upload;
    public Author author;

    @Override
    public String toString() {
        return "ServerModel{\n" +
                "\tmethod='" + method + '\'' +
                "\n\tip='" + ip + '\'' +
                "\n\turl='" + url + '\'' +
                "\n\tdes='" + des + '\'' +
                "\n\tupload='" + upload + '\'' +
                "\n\tauthor=" + author + "\n" +
                '}';
    }

    /**
     * Non-static inner class, so each Author keeps a reference to its enclosing ServerModel, and
     * serializing an Author also writes that ServerModel. Its toString ends with a bare closing
     * brace line, so the text nests under the parent's author line.
     */
    public class Author implements Serializable {

        private static final long serialVersionUID = 2701611773813762723L;
        public String name;
        public String fullname;
        public String github;
        public String address;
        public String qq;
        public String email;
        public String des;

        @Override
        public String toString() {
            return "Author{\n" +
                    "\tname='" + name + '\'' +
                    "\n\tfullname='" + fullname + '\'' +
                    "\n\tgithub='" + github + '\'' +
                    "\n\taddress='" + address + '\'' +
                    "\n\tqq='" + qq + '\'' +
                    "\n\temail='" + email + '\'' +
                    "\n\tdes='" + des + '\'' +
                    "\n}";
        }
    }
}
