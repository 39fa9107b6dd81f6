/*
 * Wraps another SSLSocketFactory and limits every SSL socket it hands out to TLSv1.2. Each
 * createSocket overload forwards its arguments unchanged to the delegate and passes the result
 * through enableTls. Cipher suite queries go straight to the delegate.
 */
package com.minofen.investasik.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    final SSLSocketFactory delegate;
    private static final String[] tlsProtocols = new String[]{"TLSv1.2"};

    public TlsSocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    /**
     * Only SSLSocket instances are changed; a plain Socket from the delegate is returned as is.
     * setEnabledProtocols throws IllegalArgumentException if the socket does not support TLSv1.2,
     * and that unchecked exception propagates out of createSocket.
     */
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(tlsProtocols);
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already connected socket s; with autoClose true, closing the
        // returned socket also closes s.
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        return enableTls(socket);
    }


    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        return enableTls(socket);
    }
}
