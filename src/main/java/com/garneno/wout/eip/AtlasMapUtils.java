/*
 * Converts a JSON data file with an AtlasMap mapping definition, both loaded as classpath
 * resources. A context is built from the mapping file and a single session is created from it. The
 * source text is attached to that session under each SOURCE data source id and processed, and the
 * result is read back from the same session under the first TARGET id.
 */
package com.garneno.wout.eip;

import io.atlasmap.api.AtlasContext;
import io.atlasmap.api.AtlasContextFactory;
import io.atlasmap.api.AtlasSession;
import io.atlasmap.core.DefaultAtlasContextFactory;
import io.atlasmap.v2.DataSource;
import io.atlasmap.v2.DataSourceType;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AtlasMap示例
 */

public class AtlasMapUtils {


    private static final Logger log = LoggerFactory.getLogger(AtlasMapUtils.class);

    /**
     * 按类路径上的映射文件转换类路径上的源数据文件，返回第一个目标文档
     */
    public String process(String admFile,String sourceDataJsonFile)throws Exception{
        // Resolved through the thread's context class loader, so the name is a classpath path
        // rather than a file system path.
        URL url = Thread.currentThread().getContextClassLoader().getResource(admFile);
        log.info("url:"+url);
        final AtlasContextFactory factory = DefaultAtlasContextFactory.getInstance();
        final AtlasContext context = factory.createContext(url.toURI());
        final AtlasSession session = context.createSession();

        url = Thread.currentThread().getContextClassLoader().getResource(sourceDataJsonFile);
        // Decoded with the platform default charset; Paths.get on the URI needs the resource to
        // resolve to a file on disk.
        final String source = new String(Files.readAllBytes(Paths.get(url.toURI())));
        log.info("输入的数据文件内容:\n"+source);

        // SOURCE entries first, each group in mapping order, so processing runs before a TARGET is read.
        List<DataSource> dataSourceList = new ArrayList<>(session.getMapping().getDataSource());
        dataSourceList.sort(Comparator.comparing(DataSource::getDataSourceType));
        for (DataSource dataSource:dataSourceList) {
            String id = dataSource.getId();
            DataSourceType dataSourceType = dataSource.getDataSourceType();
            log.debug(id);
            log.debug(dataSourceType.value());
            if(dataSourceType.equals(DataSourceType.SOURCE)){
                session.setSourceDocument(id,source);
                context.process(session);
            }
            // Returns at the first TARGET entry, after all SOURCE entries have been processed.
            if(dataSourceType.equals(DataSourceType.TARGET)){
                // The session hands back an Object; the cast expects the mapping to produce a
                // String target document.
                final String targetDoc = (String) session.getTargetDocument(id);
                log.info("转换后的数据文件内容:\n"+targetDoc);
                return targetDoc;
            }

        }
        // Reached only when the mapping declares no TARGET data source.
        return null;
    }

}
