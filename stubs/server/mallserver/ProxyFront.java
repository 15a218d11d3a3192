package mallserver;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stands in for the proxy (and the TLS end of https://shop.example) between the app and the mall's hosts.
 * A plain request is piped to the HttpServer; a CONNECT is answered, TLS is ended here with the shop.example
 * certificate, and the decrypted requests are piped to the HttpServer the same way.
 */
class ProxyFront implements Runnable {

    private final ServerSocket serverSocket;
    private final int backendPort;
    private final SSLContext tls;

    ProxyFront(int port, int backendPort, SSLContext tls) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.backendPort = backendPort;
        this.tls = tls;
        daemon(this);
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void stop() {
        close(serverSocket);
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket client = serverSocket.accept();
                daemon(new Runnable() {
                    @Override
                    public void run() {
                        connect(client);
                    }
                });
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void connect(Socket client) {
        try {
            byte[] head = head(client.getInputStream());
            Socket from = client;
            // All requests go to the local HttpServer, whatever host they name; a real HTTP proxy
            // sends a plain request on to the host in its request line, and for CONNECT it opens a
            // tunnel to the named host and passes the TLS bytes through without decrypting them.
            if (new String(head, StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
                // This always answers 200 without reaching any host, where a real proxy answers a
                // CONNECT only after it has reached the named host.
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
                ssl.setUseClientMode(false);
                from = ssl;
                head = new byte[0];
            }
            Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort);
            backend.getOutputStream().write(head);
            pipe(backend, from);
            pipe(from, backend);
        } catch (IOException e) {
            close(client);
        }
    }

    /** The request line and headers, read byte by byte so that nothing after them is taken from the socket. */
    private static byte[] head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last = 0;
        for (int b; last != 0x0D0A0D0A && (b = in.read()) != -1; ) {
            head.write(b);
            last = last << 8 | b;
        }
        return head.toByteArray();
    }

    /** Copies one way until either side ends, then closes both. */
    private static void pipe(final Socket in, final Socket out) {
        daemon(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[8192];
                try {
                    InputStream from = in.getInputStream();
                    OutputStream to = out.getOutputStream();
                    for (int n; (n = from.read(buffer)) != -1; ) {
                        to.write(buffer, 0, n);
                        to.flush();
                    }
                } catch (IOException e) {
                    // the other way closed the sockets
                } finally {
                    close(in);
                    close(out);
                }
            }
        });
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "mall proxy");
        thread.setDaemon(true);
        thread.start();
    }

    private static void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
