/*
 * Turns one TourRecord into a TourIndex from rows read through TourGraphStore. buildGraph keeps
 * the request and all working maps in fields, runs assemble, and clears them in a finally block,
 * so an instance can be reused but not shared by two builds at once. assemble loads navigation
 * state and POIs, indexes fork groups, groups nodes by sequence, and parses each node's name into
 * command builders. It then hooks fork ends onto their targets, resolves links and hands the
 * results to the index. While commands are set up, the builder serves as their CommandContext.
 */
package com.dordalix.sdk.tour.model;

import android.net.Uri;
import android.util.Log;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TourGraphBuilder
    implements CommandBuilder.CommandContext
{
    private static final String logTag = TourGraphBuilder.class.getCanonicalName();

    private TourRecord request;
    private TourNavState rootNode;
    /**
     * Node builders by node id, filled in linkNodes. indexNodes resolves each builder's previous
     * node here by its path ref, and attachOrphans finds fork targets here.
     */
    private final Map<Long, NodeBuilder> nodesById =
        new HashMap<Long, NodeBuilder>(512);
    /**
     * Fork groups by id, filled before linkNodes, which looks each run of nodes up here by its
     * sequence number.
     */
    private final Map<Long, ChoiceGroup> segmentsById =
        new HashMap<Long, ChoiceGroup>(8);
    private final List<TourGraphNode> tailNodes = new ArrayList<TourGraphNode>(64);
    /**
     * The last node of each fork group whose alt id matches no node.
     */
    private final List<NodeBuilder> orphanNodes = new ArrayList<NodeBuilder>(8);
    /**
     * getPoi reads only this map; the visited POIs below go to the index but are never consulted
     * by getPoi.
     */
    private final Map<Uri, PoiRecord> poisByUri =
        new HashMap<Uri, PoiRecord>(64);
    private final Map<Uri, PoiRecord> secondaryPoisByUri =
        new HashMap<Uri, PoiRecord>(8);
    private final ObjectMapper mapper;
    private final ResourceFactory resourceProvider;
    private final TourGraphStore tourRepository;
    private final CitySelection cityManager;
    /**
     * Jackson type ArrayList<CommandBuilder>, built once so parseCommands can read a JSON array
     * straight into builders.
     */
    @SuppressWarnings("rawtypes")
	private final JavaType listType;

    @SuppressWarnings({"unchecked", "rawtypes"})
	@Inject
    TourGraphBuilder(ObjectMapper mapper,
                     ResourceFactory resourceProvider,
                     TourGraphStore tourRepository,
                     CitySelection cityManager)
    {
        this.mapper = mapper;
        this.resourceProvider = resourceProvider;
        this.tourRepository = tourRepository;
        this.cityManager = cityManager;
        this.listType = mapper.getTypeFactory()
            .constructCollectionType(ArrayList.class, CommandBuilder.class);        
    }

    /**
     * The finally block clears state even when assemble throws.
     */
    public TourIndex buildGraph(TourRecord request)
    {
        this.request = request;
        try
        {
            return assemble();
        }
        finally
        {
            resetState();
        }
    }

    /**
     * orphanNodes is cleared here too, so entry nodes from an earlier build do not carry over into
     * collectEntryNodes on a later call.
     */
    private void resetState()
    {
        request = null;
        rootNode = null;
        nodesById.clear();
        segmentsById.clear();
        poisByUri.clear();
        secondaryPoisByUri.clear();
        tailNodes.clear();
        orphanNodes.clear();
    }

    /**
     * Order matters. POIs load before commands because command setup can call getPoi. Fork groups
     * are indexed before linkNodes looks them up. Nodes are registered before commands and fork
     * targets are resolved. indexNodes fills tailNodes before that list is copied.
     */
    private TourIndex assemble()
    {
        rootNode = tourRepository.getNavState(request.getTourId());
        loadPois();
        indexSegments();
        linkNodes();
        linkCommands();
        attachOrphans();
        // The start node is the first node of the fork group whose id equals the request's path
        // ref; that group must exist, or this throws NullPointerException.
        LeafNode firstNode =
            segmentsById.get(request.getPathRef()).first().getBuiltNode();
        Map<Long, TourGraphNode> nodesById = indexNodes();
        List<List<TourGraphNode>> leaves = collectSegmentLists();

        // The index gets copies, since resetState clears the builder's collections.
        return new TourIndex(rootNode, firstNode, nodesById,
                leaves, new ArrayList<TourGraphNode>(tailNodes), new HashMap<Uri, PoiRecord>(poisByUri),
                new HashMap<Uri, PoiRecord>(secondaryPoisByUri), collectEntryNodes());
    }

    private List<TourGraphNode> collectEntryNodes()
    {
        List<TourGraphNode> result = new ArrayList<TourGraphNode>(orphanNodes.size());
        for (NodeBuilder node : orphanNodes) {
            result.add(node.getBuiltNode());
        }
        return result;
    }

    private List<List<TourGraphNode>> collectSegmentLists()
    {
        List<List<TourGraphNode>> leaves =
            new ArrayList<List<TourGraphNode>>(segmentsById.size());
        for (ChoiceGroup segment : segmentsById.values()) {
            leaves.add(segment.getAltNodes());
        }
        return leaves;
    }

    /**
     * Works in two passes. The first sets each builder's previous node by its path ref (null when
     * no node has that id) and collects built nodes by id, adding skipped ones to tailNodes. The
     * second calls link only after every previous node is set. A load factor of 1.0 with capacity
     * equal to the node count fits every entry without a resize.
     */
    private Map<Long, TourGraphNode> indexNodes()
    {
        Map<Long,TourGraphNode> result =
            new HashMap<Long,TourGraphNode>(nodesById.size(), 1.0f);
        Collection<NodeBuilder> nodes = nodesById.values();
        for (NodeBuilder node : nodes) {
            node.setPrev(nodesById.get(node.getPathRef()));
            TourGraphNode builtNode = node.getBuiltNode();
            result.put(builtNode.getId(), builtNode);
            if (builtNode.isSkipped()) {
                tailNodes.add(builtNode);
            }
        }
        for (NodeBuilder node : nodes) {
            node.link();
        }
        return result;
    }

    private void linkCommands()
    {
        // Each node's valid builders become its items in order. Each fork builder is also
        // registered with its target node and kept as one of this node's alt builders. A node with
        // no valid commands gets neither call.
        for (NodeBuilder nodeBuilder : nodesById.values()) {
            List<CommandBuilder> commands = prepareCommands(nodeBuilder);
            if (!commands.isEmpty()) {
                List<TourItem> commandList =
                    new ArrayList<TourItem>(commands.size());
                List<ForkCommandBuilder> tail = new ArrayList<ForkCommandBuilder>(3);
                for (CommandBuilder command : commands) {
                    TourItem tourCommand = command.create();
                    commandList.add(tourCommand);
                    if (command instanceof ForkCommandBuilder) {
                    	ForkCommandBuilder forkCommand = (ForkCommandBuilder)command;
                        forkCommand.getAltNode()
                            .addForkBuilder(forkCommand);
                        tail.add(forkCommand);
                    }
                }
                nodeBuilder.setItems(commandList);
                if (!tail.isEmpty()) {
                    nodeBuilder.setAltBuilders(tail);
                }
            }
        }
    }

    /**
     * Initializes each builder with this context before testing isValid, because validity can
     * depend on setup; VoiceCommandBuilder, for instance, resolves its voice in initialize.
     * Invalid builders are removed, and the rest get indexes from 0 and are chained by setNext.
     * Example: [valid voice, wait with no duration, valid show POI] keeps the voice as 0 and the
     * show POI as 1, with the voice's next set to the show POI.
     */
    private List<CommandBuilder> prepareCommands(NodeBuilder nodeBuilder)
    {
        List<CommandBuilder> list = parseCommands(nodeBuilder);
        if (!list.isEmpty()) {
        	CommandBuilder last = null;
            int order = 0;
            Iterator<CommandBuilder> it = list.iterator();
            while (it.hasNext()) {
                CommandBuilder commandBuilder = it.next();
                commandBuilder.initialize(this, nodeBuilder);
                if (commandBuilder.isValid()) {
                    commandBuilder.setCommandIndex(order++);
                }
                else {
                    Log.w(logTag, "Invalid command in " +
                            nodeBuilder.getName());
                    it.remove();
                    continue;
                }
                if (last != null) {
                    last.setNext(commandBuilder);
                }
                last = commandBuilder;
            }
        }
        return list;
    }

    /**
     * Cuts nodes, in store order, into runs of equal sequence number, so nodes of one sequence
     * must arrive together. Each node is registered by id, and its parent is the node before it in
     * the run (null for the first). When a run ends, it becomes the alternatives of the fork group
     * with that id, and its last node is marked primary.
     */
    private void linkNodes()
    {
        List<NodeBuilder> leaves = new ArrayList<NodeBuilder>(512);
        Iterator<NodeBuilder> nodeIterator = nodeIterator();
        long last = -1;
        ChoiceGroup segment = null;
        NodeBuilder previous = null;
        while (nodeIterator.hasNext()) {
            NodeBuilder node = nodeIterator.next();
            node.attachNavState(rootNode);
            long seqNo = node.getSequence();
            if (seqNo != last) {
                if (segment != null) {
                    segment.setAlternatives(leaves);
                    previous.setPrimary(true);
                }
                leaves.clear();
                segment = segmentsById.get(seqNo);
                previous = null;
                last = seqNo;
            }
            nodesById.put(node.getNodeId(), node);
            leaves.add(node);
            node.setParent(previous);
            previous = node;
        }
        if (segment != null) {
            segment.setAlternatives(leaves);
            previous.setPrimary(true);
        }
    }

    private Iterator<NodeBuilder> nodeIterator()
    {
        return tourRepository.loadLeaves(request);
    }

    /**
     * The node name holds the command JSON. A nameless node, or one whose text fails to parse,
     * yields an immutable empty list and only a log entry. A parsed list is an ArrayList, so
     * prepareCommands can remove entries through its iterator.
     */
    private List<CommandBuilder> parseCommands(NodeBuilder nodeBuilder)
    {
    	@SuppressWarnings("rawtypes")
		List list = Collections.emptyList();
        if (nodeBuilder.hasName()) {
            String commands = nodeBuilder.getName();
            try {
                list = mapper.readValue(commands, listType);
            }
            catch (Exception e) {
                Log.w(logTag, "Failed to parse " + commands, e);
            }
        }
        @SuppressWarnings("unchecked")
		List<CommandBuilder> commandList = (List<CommandBuilder>) list;
        return commandList;
    }

    private void indexSegments()
    {
        Iterator<ChoiceGroup> it = tourRepository.loadForks(request);
        while (it.hasNext()) {
            ChoiceGroup segment = it.next();
            segmentsById.put(segment.getId(), segment);
        }
    }

    /**
     * Each fork group's last node becomes a sub builder of the node whose id equals the group's
     * alt id, or an orphan when no such node exists.
     */
    private void attachOrphans()
    {
        List<NodeBuilder> orphanNodes = this.orphanNodes;
        for (ChoiceGroup choice : segmentsById.values()) {
            NodeBuilder tailNode = choice.last();
            NodeBuilder altNode = nodesById.get(choice.getAltId());
            if (altNode != null) {
                // Node hook point found, so it is not really an orphan...
                altNode.addSubBuilder(tailNode);
            }
            else {
                // Assuming this is the true end of the path..
                orphanNodes.add(tailNode);
            }
        }
    }

    private void loadPois()
    {
        putPois(tourRepository.loadPois(request), poisByUri);
        putPois(tourRepository.loadVisitedPois(request), secondaryPoisByUri);
    }

    private void putPois(Iterator<PoiRecord> primary, Map<Uri, PoiRecord> poisMap)
    {
        while (primary.hasNext()) {
            PoiRecord poi = primary.next();
            poisMap.put(poi.getUri(), poi);
        }
    }

    // -----------------------------------------------------------------------
    // CommandContext

    @Override
    public PoiRecord getPoi(Long poiRef)
    {
        // Looks the built Uri up in the primary POI map only, returning null when it is absent.
        final Uri uri = ProviderContract.buildPoiUri(poiRef);
        return poisByUri.get(uri);
    }

    @Override
    public Resource getResource(String resourceRef)
    {
        // A null result here is what makes a VoiceCommandBuilder invalid.
        return resourceProvider.getResource(resourceRef, Resource.ResourceType.FACTORY);
    }

    @Override
    public ChoiceGroup getPath(final long id)
    {
        return segmentsById.get(Long.valueOf(id));
    }

    @Override
    public CitySelection getCity()
    {
        return cityManager;
    }
}
